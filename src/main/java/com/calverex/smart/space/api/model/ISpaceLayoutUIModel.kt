/*
 * A space layout item's UI model, the bound of IItemViewController.
 */
package com.calverex.smart.space.api.model

interface ISpaceLayoutUIModel<T>
