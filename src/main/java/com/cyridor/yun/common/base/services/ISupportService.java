package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** The support (feedback) module, found by the service locator by its interface name. */
public interface ISupportService extends ModuleService {
}
