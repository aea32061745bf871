/*
 * Single object of keys and settings read from both Kotlin and Java. JvmField and JvmStatic let
 * Java reach members as statics. The server addresses are built from ApiHosts on each read.
 */
package com.teldatra.alias1.enums

import com.teldatra.api.ApiHosts

/**
 * The app's preference keys, extra keys, ids and addresses. The screens name one value in several
 * ways (a property, a getter, a function, a constant); every name of a value leads to that one value,
 * so what one screen writes under its name another reads under its own.
 */
object AppConfig {
    /** The logged-in LoginEntity; logging out clears it (the "token"). */
    private const val LOGIN_USER = "login_user"
    /** The SkuEntity handed to the game room, and RoomService's action. */
    private const val ENTITY = "entity"

    @JvmField
    val instance = this

    /**
     * user, LOGIN_INFO, UserKeys.loginKey, UserKeys.USER_KEY and both getTokenKey functions all
     * yield the login_user key.
     */
    const val user = LOGIN_USER
    const val LOGIN_INFO = LOGIN_USER
    const val newUser = "new_user"
    const val USER_LEVEL = "user_level"
    const val INVITE_CODE = "invite_code"
    const val OPEN_SHARE_INTERFACE = "open_share_interface"
    /**
     * skuEntityKey, roomActionKey, getRoomKey and UserKeys.entityKey all yield the same entity
     * key.
     */
    const val skuEntityKey = ENTITY
    const val WX_APP_ID = "YOUR_WX_APP_ID"

    /** PlayerEntity.status: a round started or ended on the machine. */
    const val STARTTYPE = 1
    const val ENDTYPE = 0

    val roomActionKey = ENTITY
    /**
     * With specialGoodsEndId at 200, ids 101 through 199 are special: 150 is inside the range and
     * 200 is not.
     */
    val specialGoodsId = 101
    /** Goods ids from specialGoodsId up to this one (not included) are the special range. */
    val specialGoodsEndId = 200

    /**
     * Custom getters, so the socket addresses are read from ApiHosts at each access; socketUrl and
     * WEBSOCKET are the same value.
     */
    val socketUrl: String
        get() = ApiHosts.SOCKET_URL
    val WEBSOCKET: String
        get() = ApiHosts.SOCKET_URL
    /**
     * An invite code is appended to this, as NewUserShareDialog does.
     */
    val SHARE_URL: String
        get() = ApiHosts.HTTP_BASE_URL + "share?code="

    val userKeys = UserKeys

    fun getRoomKey() = ENTITY

    fun getTokenKey() = LOGIN_USER

    fun getUserLevelKey() = USER_LEVEL

    object UserKeys {
        const val loginKey = LOGIN_USER
        const val USER_KEY = LOGIN_USER
        const val userLevelKey = USER_LEVEL
        const val userTransportKey = "user_transport"

        /**
         * Same value as WX_APP_ID.
         */
        @JvmStatic
        val appId = WX_APP_ID

        @JvmStatic
        fun getAppSecret() = "YOUR_WX_APP_SECRET"

        @JvmStatic
        fun getQqAppId() = "YOUR_QQ_APP_ID"

        @JvmStatic
        fun getQqAppKey() = "YOUR_QQ_APP_KEY"

        @JvmStatic
        fun getApiKey() = "YOUR_API_KEY"

        @JvmStatic
        fun getCollectSetDollId() = 100

        @JvmStatic
        fun getInviteCodeKey() = INVITE_CODE

        @JvmStatic
        fun getUserLevelKey() = USER_LEVEL

        /**
         * Same key as getUserLevelKey. This one has no JvmStatic, so Java reaches it through
         * UserKeys.INSTANCE.
         */
        fun userLevelKey() = USER_LEVEL

        @JvmStatic
        fun getTokenKey() = LOGIN_USER

        @JvmStatic
        fun getAboutUsUrl() = ApiHosts.HTTP_BASE_URL + "about.html"

        @JvmStatic
        fun getContactServiceUrl() = ApiHosts.HTTP_BASE_URL + "service.html"

        /**
         * Same address as getContactServiceUrl.
         */
        fun customerServiceUrl() = getContactServiceUrl()

        fun userAgreementUrl() = ApiHosts.HTTP_BASE_URL + "agreement.html"

        fun entityKey() = ENTITY

        fun exitRoom() = "exit_room"

        fun machineIdKey() = "id"

        fun musicKey() = "music"

        /** CameraEntity.towardTypeEnum of a machine's front and side cameras. */
        fun cameraMain() = "FRONT"

        fun cameraSide() = "SIDE"

        fun actionUp() = "up"

        fun actionDown() = "down"

        fun actionLeft() = "left"

        fun actionRight() = "right"
    }
}
