/*
 * Starts the device identifier SDK with this object as its listener and returns a small local
 * status for the SDK's init result. When the SDK later reports an identifier supplier, its OAID
 * string is passed to the AppIdsUpdater.
 */
package com.quavalio.recruit.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OAIDHelper implements IIdentifierListener {

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);
    }

    private final AppIdsUpdater _listener;

    public OAIDHelper(AppIdsUpdater listener) {
        _listener = listener;
    }

    public int getDeviceIds(Context cxt) {
        int support;
        int result = 0;
        try {
            support = MdidSdkHelper.InitSdk(cxt, true, this);
        } catch (Exception e) {
            support = 0;
        }
        // map the SDK init code to a local status code
        switch (support) {
            case 1008612:
                result = 1;
                break;
            case 1008613:
                result = 2;
                break;
            case 1008611:
                result = 3;
                break;
            case 1008615:
                result = 5;
                break;
            case 1008610:
                result = 6;
                break;
        }
        return result;
    }

    @Override
    public void OnSupport(boolean supported, IdSupplier _supplier) {
        if (_supplier == null) return;
        String oaid = _supplier.getOAID();
        if (_listener != null)
            _listener.OnIdsAvalid(oaid);
    }

}
