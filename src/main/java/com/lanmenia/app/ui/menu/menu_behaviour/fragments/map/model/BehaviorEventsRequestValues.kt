/*
 * Immutable set of five strings handed to a UseCase as its RequestValues to request behavior
 * events.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.map.model

import unnamed.UseCase

class BehaviorEventsRequestValues(val key: String,
                                  val id: String,
                                  val start: String,
                                  val end: String,
                                  val lang: String) : UseCase.RequestValues
