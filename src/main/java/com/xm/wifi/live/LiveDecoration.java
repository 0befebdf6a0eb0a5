package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/** An observable value of the speed-test screen (set from any thread with postValue). */
public class LiveDecoration<T> extends MutableLiveData<T> {
}
