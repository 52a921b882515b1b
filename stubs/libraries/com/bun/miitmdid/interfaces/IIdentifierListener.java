// Stand-in for the MSA OAID SDK (not served by any registry here): the listener the app implements.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean supported, IdSupplier supplier);
}
