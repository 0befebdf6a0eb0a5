package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** The in-app purchase module as a service of {@link unnamed.ServiceLocator2}. */
public interface IInnerBuyService extends ModuleService {
}
