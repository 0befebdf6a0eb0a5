package com.dalvebex.service

import androidx.lifecycle.MutableLiveData

/** Shared state of the clock module: true asks FlowClockWindowService to show the floating clock. */
object ViewModleMain {
    private val permission = MutableLiveData<Boolean>()

    fun permissionLiveData(): MutableLiveData<Boolean> = permission
}
