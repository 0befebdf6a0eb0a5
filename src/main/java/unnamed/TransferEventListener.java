package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface TransferEventListener {
  void onTransferInit(TransferSource transferSource, DataSpec dataSpec, boolean z);

  void onTransferStart(TransferSource transferSource, DataSpec dataSpec, boolean z);

  void onBytesTransferred(TransferSource transferSource, DataSpec dataSpec, boolean z, int i);

  void onTransferEnd(TransferSource transferSource, DataSpec dataSpec, boolean z);
}
