// Stand-in for the Tencent GDT ad SDK's com.qq.e.comm.pi.AdData (the data bound to a loaded native ad).
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
