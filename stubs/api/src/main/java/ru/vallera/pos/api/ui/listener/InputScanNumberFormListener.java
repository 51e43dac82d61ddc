// Stand-in for the POS host's plug-in API (not the host's own code): only what the plug-ins use.
package ru.vallera.pos.api.ui.listener;

/**
 * A typed number comes to eventInputComplete, a scan or a stripe read to its own method.
 */
public interface InputScanNumberFormListener extends InputListener {

    void eventBarcodeScanned(String barcode);

    void eventMagneticStripeRead(String track1, String track2, String track3, String track4);
}
