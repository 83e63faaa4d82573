/*
 * Binds the link-generation layout: a title, link and date/time rows, info text, a generate button
 * and an included grey button layout. The first constructor resolves thirteen slots through x
 * using the include table and the id table. The second constructor passes the typed views to the
 * base, registers the included binding with E and keeps the root and its container. Dirty state
 * combines this binding's flags with those of the included button, so u, s and k each also act on
 * it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.livegps.R;
import com.lanmenia.ui.Button;
import com.lanmenia.ui.RowFieldDateTime;
import com.lanmenia.ui.RowFieldSimple;

public class LinkGenerationBinding extends LinkGenerationBindingBase {

    public static final l71.i sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Thirteen slots in total; the include entry says slot 1, the root container, holds the
        // button_grey layout bound into slot 2.
        sIncludes = new l71.i(13);
        sIncludes.a(1
                , new String[]{"button_grey"}
                , new int[]{2}
                , new int[]{R.layout.button_grey});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.dynamicL, 4);
        sViewsWithIds.put(R.id.link, 5);
        sViewsWithIds.put(R.id.dateTimeL, 6);
        sViewsWithIds.put(R.id.dateFrom, 7);
        sViewsWithIds.put(R.id.dateTo, 8);
        sViewsWithIds.put(R.id.timeFrom, 9);
        sViewsWithIds.put(R.id.timeTo, 10);
        sViewsWithIds.put(R.id.info, 11);
        sViewsWithIds.put(R.id.bGenerateLink, 12);
    }

    public final RelativeLayout mRoot;
    public final LinearLayout mRootContainer;
    /**
     * Bit 0x1 is set when the included button binding reports a change to field 0; bit 0x2 is set
     * by u.
     */
    public long mDirtyFlags = -1L;

    public LinkGenerationBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, x(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public LinkGenerationBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count: the single observed local field, id 0, is the
        // included button binding, and y routes its changes.
        super(bindingComponent, root, 1
                , (ButtonGreyBinding) bindings[2]
                , (Button) bindings[12]
                , (RowFieldDateTime) bindings[7]
                , (LinearLayout) bindings[6]
                , (RowFieldDateTime) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[11]
                , (RowFieldSimple) bindings[5]
                , (RowFieldDateTime) bindings[9]
                , (RowFieldDateTime) bindings[10]
                , (TextView) bindings[3]
        );
        this.E(this.buttonGrey);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRootContainer = (LinearLayout) bindings[1];
        this.mRootContainer.setTag(null);
        F(root);
        u();
    }

    @Override
    public void u() {
        synchronized (this) {
            // Resets the flags to 0x2 and invalidates the included button before C is called.
            mDirtyFlags = 0x2L;
        }
        this.buttonGrey.u();
        C();
    }

    @Override
    public boolean s() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending changes in the included button also count as pending here.
        if (this.buttonGrey.s()) {
            return true;
        }
        return false;
    }

    @Override
    public void k() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        m(this.buttonGrey);
    }

    @Override
    public boolean y(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ButtonGreyBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(ButtonGreyBinding ViewModel, int fieldId) {
        // Only field 0 marks this binding dirty. For example, fieldId 0 sets bit 0x1 and returns
        // true, while any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
