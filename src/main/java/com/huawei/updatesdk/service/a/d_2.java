/*
 * Holds a sign string; g() hands it to store.c() only when it is non-empty and differs from
 * store.d().
 */
package com.huawei.updatesdk.service.a;

import android.text.TextUtils;

public class d_2 extends f {
   public static final int SUCCESS = 0;
   private String sign_;

   public d_2() {
      this.c(1);
   }

   public String f() {
      return this.sign_;
   }

   // Saves the sign when it differs from the stored one.
   public void g() {
      if(!TextUtils.isEmpty(this.f())) {
         com.huawei.updatesdk.service.a.a store = com.huawei.updatesdk.service.a.a.a();
         String storedSign = store.d();
         // A null stored value counts as different, so the first non-empty sign is always written.
         if(storedSign == null || !storedSign.equals(this.f())) {
            store.c(this.f());
         }
      }

   }
}
