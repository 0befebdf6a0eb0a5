package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** The in-app purchase module, found by the service locator by its interface name. */
public interface IInnerBuyService extends ModuleService {
}
