/*
 * Holds the id, key, start and end range and language passed to a use case for a behavior detail
 * request, all immutable.
 */
package com.lanmenia.app.ui.behavior.behavior_detail.domain.model

import unnamed.UseCase

class BehaviorDetailRequestValues(val id: Int,
                                  val key: String,
                                  val start: String,
                                  val end: String,
                                  val lang: String) : UseCase.RequestValues
