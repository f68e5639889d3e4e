/*
 * Use case that loads a family's room groups asynchronously and delivers the list through an
 * IResponse callback instead of returning it.
 */
package com.calverex.smart.family.usecase.interf

import com.calverex.smart.family.base.IResponse
import com.calverex.smart.family.bean.RoomGroupBean
import java.util.ArrayList

interface IRoomTagUseCase : BaseUseCase {

    fun loadRoomGroups(
        familyId: Long,
        response: IResponse<ArrayList<RoomGroupBean>>
    )
}
