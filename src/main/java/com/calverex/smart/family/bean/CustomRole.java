/*
 * A custom role of a family, handed with a role choice to the presenter.
 */
package com.calverex.smart.family.bean;

public class CustomRole {
}
