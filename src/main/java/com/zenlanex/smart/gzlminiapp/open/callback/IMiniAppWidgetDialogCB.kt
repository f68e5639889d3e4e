/* Type that AbsMiniWidgetService names; no member of it is called in this code. */
package com.zenlanex.smart.gzlminiapp.open.callback

interface IMiniAppWidgetDialogCB
