package unnamed;

import android.os.Binder;

import cn.ralrotra.client3088934.CheckNewService;

/**
 * The binder CheckNewService hands to clients that bind to it.
 */
public final class CheckNewBinder extends Binder {

    /**
     * Ties each handed-out binder to the service instance that made it.
     */
    private CheckNewService service;

    public CheckNewBinder(CheckNewService service) {
        this.service = service;
    }
}
