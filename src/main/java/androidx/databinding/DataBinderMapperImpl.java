package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: the ui module's mapper and the app module's one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.lanmenia.app");
        addMapper("com.lanmenia.ui");
    }
}
