/*
 * Puts a non-empty actor list result into actorItems. Null or empty results leave the current
 * value unchanged.
 */
package app.adapter

import app.model.Actor

class SubjectListCallback(val viewModel: MovieDetailViewModel) :
    (Any?) -> Unit {
    override fun invoke(res: Any?) {
        val subject = res as List<Actor>?
        if (subject.isNullOrEmpty()) return
        viewModel.actorItems.setValue(subject)
    }
}
