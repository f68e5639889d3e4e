/*
 * Contract for managing a family's custom roles: adding one under a parent role, listing them,
 * renaming one, saving its permission, room and device lists, and deleting it. Each call returns a
 * RoleRequest instead of taking a callback.
 */
package com.calverex.smart.family.main.model

import unnamed.RoleRequest

interface IFamilyCustomRoleUseCase {
    fun addCustomRole(
        familyId: Long,
        parentRoleId: Long,
        roleName: String
    ): RoleRequest
    fun getCustomRoles(familyId: Long): RoleRequest
    fun updateCustomRole(
        familyId: Long,
        roleId: Long?,
        roleName: String?,
        oldRoleName: String
    ): RoleRequest

    fun saveRolePermissions(
        familyId: Long,
        roleId: Int,
        permissions: List<*>?,
        rooms: List<*>?,
        devices: List<*>?,
        isDefaultRoom: Boolean
    ): RoleRequest

    fun deleteCustomRole(familyId: Long, roleId: Long): RoleRequest
}
