/*
 * A mall detail view, as the detail adapters hand it out.
 */
package com.calverex.smart.uibizcomponents.shoppingmalldetail.api

interface IThingMallDetailView
