/*
 * Receives the stages of a TransferSource's transfer for a DataSpec: init, start, bytes moved so
 * far, and end. Each call flags whether the transfer goes over the network.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferEventListener {
  void onTransferInit(TransferSource transferSource, DataSpec dataSpec, boolean isNetwork);

  void onTransferStart(TransferSource transferSource, DataSpec dataSpec, boolean isNetwork);

  void onBytesTransferred(TransferSource transferSource, DataSpec dataSpec, boolean isNetwork, int bytesTransferred);

  void onTransferEnd(TransferSource transferSource, DataSpec dataSpec, boolean isNetwork);
}
