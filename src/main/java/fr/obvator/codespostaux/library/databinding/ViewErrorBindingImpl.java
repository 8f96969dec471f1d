/*
 * Binds the view_error layout and wires its retry button. The constructor sorts the tagged views
 * into a three-slot array: 0 is the root, 1 is the button and 2 is the picture. It clears their
 * tags, then invalidateAll marks the first binding dirty and requests a rebind. executeBindings
 * later takes the dirty flags and clears them under the lock, and only bit 0x2 attaches mCallback1
 * to the button. Setting retryAction raises bit 0x1, which needs no rebinding work because the
 * callback looks up the field on each click.
 */
package fr.obvator.codespostaux.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fr.obvator.codespostaux.library.BR;
import fr.obvator.codespostaux.library.R;
import fr.obvator.codespostaux.library.pcInterface.OnClickRetryListener;

/**
 * Binding of layout/view_error (root tag "layout/view_error_0"): the button tagged "binding_1"
 * calls retryAction, read at the time of the click.
 */
public class ViewErrorBindingImpl extends ViewErrorBinding {
    /**
     * Maps views that have an id but no binding tag to their slot in the bindings array; the
     * picture goes to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_error_picture, 2);
    }

    private final Button mboundView1;
    /**
     * Copies the field into a local so that the null check and the call see the same listener.
     * With no listener set, a click does nothing.
     */
    private final View.OnClickListener mCallback1 = v -> {
        OnClickRetryListener retryAction = mRetryAction;
        if (retryAction != null) {
            retryAction.onClickRetry(v);
        }
    };
    // 0x1 retryAction, 0x2 the first binding.
    private long mDirtyFlags = -1;

    public ViewErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array: root, button and picture.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ViewErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, hence 0 local fields; the picture is taken from slot
        // 2.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        mboundView1 = (Button) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The "binding_1" tag is cleared once the button has been found, so the tag is not left on
        // the view.
        mboundView1.setTag(null);
        // Tags the root with this binding, so the binding can later be found again from the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 instead of OR-ing it in, so any pending 0x1 bit is dropped;
            // executeBindings never acts on 0x1, so nothing is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setRetryAction.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, telling the caller that this layout has no such
        // variable.
        if (BR.retryAction == variableId) {
            setRetryAction((OnClickRetryListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setRetryAction(@Nullable OnClickRetryListener retryAction) {
        // Only the dirty flag is written under the lock; the field itself is assigned before the
        // lock is taken.
        mRetryAction = retryAction;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.retryAction);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags inside one lock means a flag raised during binding is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes only from invalidateAll, so the listener is attached on the first pass and
        // after any later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            mboundView1.setOnClickListener(mCallback1);
        }
    }
}
