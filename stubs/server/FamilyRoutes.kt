/*
 * Stand-in for the app's own API server (see StubServer.kt): family plans. A family is made for
 * the buyer of a family plan; since no purchase is ever paid here, families come only from
 * [FamilyRoutes.createFamily] (for tests and the start command). The owner invites by e-mail, and
 * others join with the family's code while places are left (capacity counts the owner; it is the
 * config item client_num). Each user may join a limited number of times (1).
 *
 * Codes the app branches on: invite 61 (no place left to invite), 66 (the plan has ended); join
 * 61 (no join times left), 62 (unknown code), 63 (family full); dissolve 65 (plan not ended yet).
 */
package server

object FamilyRoutes {

    fun register(server: AppServer) = with(server) {
        val book = server.state.book

        get("family/info") { call ->
            val account = call.account()
            val family = familyOf(server, account)
            mapOf(
                "remainJoinCount" to (book.joinTimesLeft[account.id] ?: 1),
                "endDate" to (family?.expireMillis ?: 0L),
                "familyId" to family?.id,
                "isOwner" to (family?.ownerId == account.id),
                "joinCode" to family?.takeIf { it.ownerId == account.id }?.joinCode,
                "capacity" to (family?.capacity ?: capacity(server)),
                "spotsLeft" to (family?.spotsLeft() ?: 0),
            )
        }

        // The family first (its id, the owner's address and the join code: the app quits with this
        // row's id), then the members, then the invitations waiting (state 0).
        get("family/members") { call ->
            val account = call.account()
            val family = familyOf(server, account) ?: return@get emptyList<Any>()
            val owner = server.state.accounts[family.ownerId]
            val list = ArrayList<Map<String, Any?>>()
            list.add(member(family.id, owner?.email, family.joinCode, 1))
            family.members.forEach { id -> list.add(member(id, server.state.accounts[id]?.email, null, 1)) }
            if (family.ownerId == account.id) family.invitations.forEach { list.add(member(it.id, it.email, null, 0)) }
            list
        }

        post("family/invite") { call ->
            val account = call.account()
            val email = call.require("code").trim().lowercase()
            val family = familyOf(server, account)?.takeIf { it.ownerId == account.id }
                ?: throw ApiError(403, "only a family's owner may invite")
            if (email.equals(account.email, ignoreCase = true)) throw ApiError(1001, "family_toast_can_not_invite_self")
            if (family.expireMillis <= System.currentTimeMillis()) throw ApiError(66, "the family plan has ended")
            val invitee = server.state.findAccount(email)
            if (invitee != null && (invitee.id in family.members)) throw ApiError(1001, "already a member")
            if (family.invitations.none { it.email == email }) {
                if (family.members.size + family.invitations.size >= family.capacity - 1) throw ApiError(61, "no place left to invite")
                family.invitations.add(FamilyInvitation(server.state.newId(), email, System.currentTimeMillis()))
            }
            family.joinCode
        }

        get("family/join-check") { call ->
            val family = joinable(server, call.account(), call.require("code"))
            family.spotsLeft().toString()
        }

        post("family/join") { call ->
            val account = call.account()
            val family = joinable(server, account, call.require("code"))
            family.members.add(account.id)
            family.invitations.removeAll { it.email.equals(account.email, ignoreCase = true) }
            account.familyId = family.id
            book.joinTimesLeft[account.id] = (book.joinTimesLeft[account.id] ?: 1) - 1
            family.spotsLeft().toString()
        }

        post("family/quit") { call ->
            val account = call.account()
            val family = familyOf(server, account)
            val asked = call.int("familyId")
            if (family == null || family.ownerId == account.id || (asked != null && asked != family.id)) {
                throw ApiError(1001, "not a member of this family")
            }
            family.members.remove(account.id)
            account.familyId = null
            true
        }

        post("family/dissolve") { call ->
            val account = call.account()
            val family = familyOf(server, account)?.takeIf { it.ownerId == account.id }
                ?: throw ApiError(403, "only a family's owner may dissolve it")
            if (family.expireMillis > System.currentTimeMillis()) throw ApiError(65, "the family plan has not ended")
            (family.members + family.ownerId).forEach { server.state.accounts[it]?.familyId = null }
            book.families.remove(family.id)
            true
        }
    }

    /**
     * Makes [owner] the owner of a new family whose plan ends at [expireMillis], holding
     * [capacity] people (default: the config item client_num). For tests and the start command;
     * the app has no call that makes one.
     */
    fun createFamily(server: AppServer, owner: Account, expireMillis: Long, capacity: Int = capacity(server)): Family =
        synchronized(server.state) {
            val book = server.state.book
            if (owner.familyId != null) throw IllegalStateException("already in a family")
            val family = Family(server.state.newId(), owner.id, book.newJoinCode(), capacity, expireMillis)
            book.families[family.id] = family
            owner.familyId = family.id
            family
        }

    private fun capacity(server: AppServer): Int =
        server.catalogue.configItems(listOf("family")).firstOrNull { it.get("key")?.asString == "client_num" }
            ?.get("value")?.asString?.toIntOrNull() ?: 5

    private fun familyOf(server: AppServer, account: Account): Family? =
        account.familyId?.let { server.state.book.families[it] }

    private fun member(id: Int, email: String?, code: String?, state: Int) =
        mapOf("id" to id, "email" to email, "code" to code, "state" to state)

    /** The family of [code] if [account] may join it now; otherwise the refusal. */
    private fun joinable(server: AppServer, account: Account, code: String): Family {
        val family = server.state.book.families.values.firstOrNull { it.joinCode.equals(code.trim(), ignoreCase = true) }
            ?: throw ApiError(62, "unknown family code")
        if (account.familyId != null) throw ApiError(1001, "already in a family")
        if ((server.state.book.joinTimesLeft[account.id] ?: 1) <= 0) throw ApiError(61, "no join times left")
        if (family.spotsLeft() <= 0) throw ApiError(63, "family is full")
        return family
    }
}
