/*
 * Abstract base that joins BaseService with the IA11ySceneController contract.
 */
package com.calverex.smart.eaa.api

import unnamed.BaseService

abstract class A11ySceneService : BaseService(), IA11ySceneController {
}
