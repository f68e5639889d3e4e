/*
 * Parameters of a device added without a gateway.
 */
package com.calverex.smart.scene.model.rn

class WithoutGatewayParamBean
