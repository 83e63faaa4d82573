/*
 * Bundles key, start, end and lang as the request values handed to a UseCase.
 */
package com.lanmenia.app.ui.menu.menu_behaviour.fragments.behavior.domain.model

import unnamed.UseCase

class GetBehaviorRequestValues(
  val key: String,
  val start: String,
  val end: String,
  val lang: String
) : UseCase.RequestValues
