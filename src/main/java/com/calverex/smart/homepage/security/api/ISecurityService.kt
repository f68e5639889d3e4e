/*
 * The security service's contract.
 */
package com.calverex.smart.homepage.security.api

interface ISecurityService
