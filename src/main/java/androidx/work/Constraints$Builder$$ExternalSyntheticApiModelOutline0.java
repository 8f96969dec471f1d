/*
 * Gathers static one-line helpers, each of which builds one Android platform or library object or
 * makes one call on one, passing its arguments through unchanged. No state is kept and the methods
 * do not call one another, so they can be used in any order. The overloads share the name m and
 * are told apart by their parameter types.
 */
package androidx.work;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaCodec;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackStateEvent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;

public final /* synthetic */ class Constraints$Builder$$ExternalSyntheticApiModelOutline0 {
    /**
     * Builds a content-URI trigger for a job, passing the flags to the platform constructor as
     * given.
     */
    public static /* synthetic */ JobInfo.TriggerContentUri m(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static /* synthetic */ void m_3() {
    }

    /**
     * Only mutates the passed layout params in place, and the window must still be given them.
     */
    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    public static /* synthetic */ void m(ViewPager2 viewPager2, Context context, int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        viewPager2.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }

    /**
     * Starts the service in the foreground with a service type as well as the notification.
     */
    public static /* synthetic */ void m(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    /**
     * Creates an encryption pattern from the counts of encrypted blocks and skipped blocks.
     */
    public static /* bridge */ /* synthetic */ MediaCodec.CryptoInfo.Pattern m(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static /* bridge */ /* synthetic */ NetworkEvent.Builder m() {
        return new NetworkEvent.Builder();
    }

    public static /* bridge */ /* synthetic */ PlaybackStateEvent.Builder m_2() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * This loader prefers classes found in dexPath over those from parent.
     */
    public static /* bridge */ /* synthetic */ DelegateLastClassLoader m(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    public static /* synthetic */ void m$1() {
    }
}
