/*
 * Login contract for skt; it declares no methods of its own.
 */
package com.calverex.smart.social.login.skt.api

interface ISktSocialLogin
