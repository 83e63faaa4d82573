package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.livegps.R;
import com.lanmenia.app.localisation.TextViewTranslatable;
import com.lanmenia.app.ui.reports.reports_routes.domain.viewmodel.RoutesReportsViewModel;

/**
 * Binds four text views to four ObservableFields of the view model and rebinds two included loader
 * layouts as children.
 */
public class RoutesReportsBinding
        extends RoutesReportsBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView valueText;
    /**
     * Bits: 1 first loader, 2 vehicle count text, 4 date range title, 8 vehicle count title, 16
     * second loader, 32 date range text, 64 view model set, 128 full rebind. Guarded by this.
     */
    public long dirtyFlags;

    static {
        // Fourteen binding slots: 0 is the root, 1 to 4 are bound text views, 5 and 6 the two
        // included loader_full layouts, 7 to 13 id-only views from viewsWithIds.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[]{"loader_full", "loader_full"}, new int[]{5, 6}, new int[]{R.layout.loader_full, R.layout.loader_full});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler, 7);
        viewsWithIds.put(R.id.llFilterFirst, 8);
        viewsWithIds.put(R.id.tvFilter, 9);
        viewsWithIds.put(R.id.vFilterBackground, 10);
        viewsWithIds.put(R.id.llFilterSlider, 11);
        viewsWithIds.put(R.id.llDateFilter, 12);
        viewsWithIds.put(R.id.llVehiclesFilter, 13);
    }

    public RoutesReportsBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        this(dataBindingComponent, rootView, ViewDataBinding.mapBindings(dataBindingComponent, rootView, 14, includes, viewsWithIds));
    }

    public RoutesReportsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Array indices must match the slots laid out in the static block; 6 is the number of
        // locally observed fields, ids 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (LoaderFullBinding) bindings[5], (LinearLayout) bindings[12], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (LoaderFullBinding) bindings[6], (RecyclerView) bindings[7], (TextView) bindings[3], (TextViewTranslatable) bindings[9], (TextView) bindings[1], (TextView) bindings[4], (View) bindings[10]);
        // Overwritten by invalidateAll at the end of this constructor.
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.firstLoader);
        this.setContainedBinding(this.secondLoader);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.dateRangeText.setTag(null);
        this.dateRangeTitle.setTag(null);
        this.vehicleCountText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static RoutesReportsBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_routes_reports, null, false);
    }

    /**
     * Only fieldId 0 marks the bit; any other property id is ignored and reported unhandled.
     */
    private boolean onChangeSecondLoader(LoaderFullBinding loader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RoutesReportsViewModel viewModel) {
        // The field is set before the bit, and bit 64 matches all four text masks, so every field
        // is re-fetched from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    public final boolean onChangeFirstLoader(LoaderFullBinding loader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeFooterField(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeSubtitleField(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeValueField(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeHeaderField(ObservableField observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RoutesReportsViewModel viewModel = this.viewModel;
        String textSubtitle;
        String textValue;
        String textFooter;
        String textCount;
        // 0xEE is bits 2, 4, 8 and 32 plus 64 and 128; a change to a loader alone (1 or 16) skips
        // all field reads.
        if ((0xEEL & dirtyFlags) != 0L) {
            // 0xC2 is 128 | 64 | 2: re-read on full rebind, new view model, or a change of this
            // field itself.
            if ((dirtyFlags & 0xC2L) != 0L) {
                ObservableField observableField;
                if (viewModel != null) {
                    observableField = viewModel.getVehicleCountText();
                } else {
                    observableField = null;
                }
                // Re-registers slot 1 on the current field, replacing the old registration when
                // the view model changed or is null.
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    textSubtitle = (String) observableField.get();
                } else {
                    textSubtitle = null;
                }
            } else {
                textSubtitle = null;
            }
            if ((dirtyFlags & 0xC4L) != 0L) {
                ObservableField observableField;
                if (viewModel != null) {
                    observableField = viewModel.getDateRangeTitle();
                } else {
                    observableField = null;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    textValue = (String) observableField.get();
                } else {
                    textValue = null;
                }
            } else {
                textValue = null;
            }
            if ((dirtyFlags & 0xC8L) != 0L) {
                ObservableField observableField;
                if (viewModel != null) {
                    observableField = viewModel.getVehicleCountTitle();
                } else {
                    observableField = null;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    textCount = (String) observableField.get();
                } else {
                    textCount = null;
                }
            } else {
                textCount = null;
            }
            if ((dirtyFlags & 0xE0L) != 0L) {
                ObservableField observableField;
                if (viewModel != null) {
                    observableField = viewModel.getDateRangeText();
                } else {
                    observableField = null;
                }
                this.updateRegistration(5, observableField);
                if (observableField != null) {
                    textFooter = (String) observableField.get();
                } else {
                    textFooter = null;
                }
            } else {
                textFooter = null;
            }
        } else {
            // These nulls are never written out: every setter below checks a mask contained in
            // 0xEE.
            textFooter = null;
            textSubtitle = null;
            textValue = null;
            textCount = null;
        }
        // Each setter uses the same mask as its read, so a view is written only when its value was
        // just fetched. valueText shows the vehicle count title field.
        if ((0xC8L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, textCount);
        }
        if ((0xE0L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dateRangeText, textFooter);
        }
        if ((dirtyFlags & 0xC4L) != 0L) {
            TextViewBindingAdapter.setText(this.dateRangeTitle, textValue);
        }
        if ((dirtyFlags & 0xC2L) != 0L) {
            TextViewBindingAdapter.setText(this.vehicleCountText, textSubtitle);
        }
        // Included loaders are rebound on every pass, whatever bits were set here.
        ViewDataBinding.executeBindingsOn(this.firstLoader);
        ViewDataBinding.executeBindingsOn(this.secondLoader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any own bit is set or either included loader has work.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstLoader.hasPendingBindings()) {
            return true;
        }
        if (this.secondLoader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 128 alone matches every mask in executeBindings, forcing all four fields to be
            // re-read.
            this.dirtyFlags = 0x80L;
        }
        this.firstLoader.invalidateAll();
        this.secondLoader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 4 are the loaders, 1, 2, 3
        // and 5 the view model fields.
        switch (localFieldId) {
            case 0:
                return this.onChangeFirstLoader((LoaderFullBinding) object, fieldId);
            case 1:
                return this.onChangeHeaderField((ObservableField) object, fieldId);
            case 2:
                return this.onChangeSubtitleField((ObservableField) object, fieldId);
            case 3:
                return this.onChangeValueField((ObservableField) object, fieldId);
            case 4:
                return this.onChangeSecondLoader((LoaderFullBinding) object, fieldId);
            case 5:
                return this.onChangeFooterField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }
}
