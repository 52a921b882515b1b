// Stand-in for the MSA OAID SDK (not served by any registry here): what the SDK hands its listener.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
