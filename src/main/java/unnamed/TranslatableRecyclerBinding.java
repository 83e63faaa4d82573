/*
 * Abstract data-binding holder for a layout with a TextViewTranslatable, an included
 * EmptyStateBinding and a RecyclerView. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and keeps all three references.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenia.app.localisation.TextViewTranslatable;

public abstract class TranslatableRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final TextViewTranslatable translatableText;

    @NonNull
    public final EmptyStateBinding emptyState;

    @NonNull
    public final RecyclerView recyclerView;

    public TranslatableRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       TextViewTranslatable translatableText, EmptyStateBinding emptyState, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.translatableText = translatableText;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }
}
