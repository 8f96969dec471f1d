/*
 * Callback that receives the clicked view when a retry is requested.
 */
package fr.obvator.codespostaux.library.pcInterface;

import android.view.View;

public interface OnClickRetryListener {
    void onClickRetry(View v);
}
