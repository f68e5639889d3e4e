/* Type that the mini-app contracts name; it declares no member. */
package com.zenlanex.smart.gzlminiapp.open.api

interface BoardHost
