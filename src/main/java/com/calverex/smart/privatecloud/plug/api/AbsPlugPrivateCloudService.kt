/*
 * Abstract service base that must also implement the private cloud plug contract.
 */
package com.calverex.smart.privatecloud.plug.api

import unnamed.BaseService

abstract class AbsPlugPrivateCloudService : BaseService(),IPlugPrivateCloud {



}
