// Stand-in for the ByteDance AppLog SDK's internal exposure tracker type com.bytedance.bdtracker.v0 (obfuscated name
// as the first commit uses it; not served by any registry). The app only carries it as a type.
package com.bytedance.bdtracker;

public class v0 {
}
