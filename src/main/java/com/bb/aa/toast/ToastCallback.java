package com.bb.aa.toast;

import android.widget.Toast;

/**
 * Receives the toast that CustomToast.show built; the callback decides how it is shown.
 */
public interface ToastCallback {
    void onToastCreated(Toast newToast);
}
