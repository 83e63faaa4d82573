/*
 * Hosts Compose content inside an AbstractComposeView by reusing or creating an AndroidComposeView
 * child and binding a composition to it. setComposeContentOnView picks or builds that child and
 * passes it to setComposeContent, which reuses a WrappedComposition kept in a view tag or creates
 * and stores one. It then sets the content and aligns the view's coroutine context with the
 * parent's effect context. The view tags are the shared state that lets repeated calls on the same
 * view reuse one composition.
 */
package unnamed

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.GlobalSnapshotManager
import androidx.compose.ui.platform.WrappedComposition
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import java.util.Collections
import java.util.WeakHashMap

object ComposeViewHelper {

    val DEFAULT_LAYOUT_PARAMS = ViewGroup.LayoutParams(
        /* width = */ ViewGroup.LayoutParams.WRAP_CONTENT,
        /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
    )

    fun setComposeContent(
        view: AndroidComposeView,
        parent: CompositionContext,
        content: @Composable () -> Unit
    ): Composition {
        // When inspector info is enabled, a weakly keyed set is stored under the inspection tag
        // once per view, so its entries do not keep their keys alive.
        if (isDebugInspectorInfoEnabled) {
            if (view.getTag(ComposeTagIds.inspection_slot_table_set) == null) {
                view.setTag(
                    ComposeTagIds.inspection_slot_table_set,
                    Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                )
            }
        }
        val newComposition: Composition = Composition(
            ComposeRootWrapper(view.root),
            parent
        )
        // If a WrappedComposition is already stored under the tag, it is reused and its content is
        // replaced. Only the first call on a view stores a new one.
        val wrapped: WrappedComposition =
            view.view.getTag(ComposeTagIds.wrapped_composition_tag) as? WrappedComposition
                ?: WrappedComposition(view, newComposition).also {
                    view.view.setTag(ComposeTagIds.wrapped_composition_tag, it)
                }

        wrapped.setContent(content)
        // The coroutine context is reassigned only when it differs from the parent's effect
        // context.
        if (view.coroutineContext != parent.effectCoroutineContext) {
            view.coroutineContext = parent.effectCoroutineContext
        }

        return wrapped
    }

    fun setComposeContentOnView(
        view: AbstractComposeView,
        parent: CompositionContext,
        content: @Composable () -> Unit
    ): Composition {
        // Global snapshot handling is started before any composition is built on this view.
        GlobalSnapshotManager.ensureStarted()

        var composeView: AndroidComposeView? = null
        // An existing child is reused only if the first child is an AndroidComposeView. Otherwise
        // a new one is created with the parent's effect context and added with wrap-content size.
        if (view.getChildCount() > 0) {
            val firstChild = view.getChildAt(0)
            if (firstChild is AndroidComposeView) {
                composeView = firstChild
            }
        } else {
            view.removeAllViews()
        }

        val actualView = composeView ?: AndroidComposeView(view.getContext(), parent.effectCoroutineContext).also {
            view.addView(it.view, DEFAULT_LAYOUT_PARAMS)
        }

        return setComposeContent(actualView, parent, content)
    }
}
