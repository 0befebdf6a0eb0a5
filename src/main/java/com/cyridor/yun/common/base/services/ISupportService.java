package com.cyridor.yun.common.base.services;

import unnamed.ModuleService;

/** The support module as a service of {@link unnamed.ServiceLocator2}. */
public interface ISupportService extends ModuleService {
}
