/*
 * What TangramApiService.path returns.
 */
package com.calverex.smart.android.tangram.api;

public interface ConfigValueGetter {
}
