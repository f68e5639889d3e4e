/*
 * Adds no members, so subclasses inherit BaseService unchanged.
 */
package com.calverex.smart.efficiency.translation.asr

import unnamed.BaseService

abstract class AbsTransferAsrService :BaseService(){

}
