package model

/**
 * The loaded details of a subject screen (app.filter.SubjectActivity.detailLiveData; null until
 * they arrive). Its readers are not in the tree yet, so it has no fields of its own.
 */
class DetailState
