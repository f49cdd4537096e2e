/*
 * Registers one backup helper under the key "jks" when the agent is created.
 */
package com.ixratia.app.android

import android.app.backup.BackupAgentHelper

import unnamed.AppBackupHelper

class WheelyBackupAgent : BackupAgentHelper() {

  override fun onCreate() {
    super.onCreate()
    addHelper("jks", AppBackupHelper(this))
  }

}
