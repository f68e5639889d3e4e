/*
 * The guide service's contract.
 */
package com.calverex.smart.homepage.mask.api

interface IGuideService
