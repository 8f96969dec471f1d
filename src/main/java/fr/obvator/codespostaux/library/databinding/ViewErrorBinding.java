package fr.obvator.codespostaux.library.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import fr.obvator.codespostaux.library.pcInterface.OnClickRetryListener;

/**
 * The binding of layout view_error, as the data-binding compiler would make it: the view with an
 * id, and the variable retryAction that the retry button calls.
 */
public abstract class ViewErrorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView viewErrorPicture;

    @Nullable
    protected OnClickRetryListener mRetryAction;

    protected ViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView viewErrorPicture) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewErrorPicture = viewErrorPicture;
    }

    public abstract void setRetryAction(@Nullable OnClickRetryListener retryAction);

    @Nullable
    public OnClickRetryListener getRetryAction() {
        return mRetryAction;
    }
}
