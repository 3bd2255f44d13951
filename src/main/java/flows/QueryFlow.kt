package flows

import kotlinx.coroutines.flow.Flow

/** What the DAOs' observe methods answer: a flow that emits a query's result again on each change. */
typealias QueryFlow<T> = Flow<T>
