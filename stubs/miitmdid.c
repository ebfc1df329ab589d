/* Stand-in for the id supplier's native library and the phone's identifier service that it reads,
 * neither to be had here: the device's ids are the JVM's system properties OAID, VAID, AAID and
 * UDID ("" where unset). It implements InnerIdSupplier's methods of com.bun.miitmdid.c.d.a. */
#include <jni.h>
#define STRING "Ljava/lang/String;"
#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_bun_miitmdid_c_d_a_##name

static jstring device(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(" STRING STRING ")" STRING);
    return (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
            (*env)->NewStringUTF(env, ""));
}

static jfieldID field(JNIEnv *env, jobject self, const char *name, const char *type) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), name, type);
}

static jobject string(JNIEnv *env, jobject self, const char *name) {
    return (*env)->GetObjectField(env, self, field(env, self, name, STRING));
}

// b, c, d: the device's OAID, VAID and AAID, or "".
static void keep(JNIEnv *env, jobject self, jboolean read, jobject listener) {
    const char *ids[] = {"b", "OAID", "c", "VAID", "d", "AAID"};
    for (int i = 0; i < 6; i += 2) {
        (*env)->SetObjectField(env, self, field(env, self, ids[i], STRING),
                read ? device(env, ids[i + 1]) : (*env)->NewStringUTF(env, ""));
    }
    (*env)->SetBooleanField(env, self, field(env, self, "e", "Z"), read);
    (*env)->SetObjectField(env, self, field(env, self, "f", "Lcom/bun/supplier/SupplierListener;"),
            listener);
}

NATIVE(jboolean, isSupported)(JNIEnv *env, jobject self) {
    return (*env)->GetStringLength(env, string(env, self, "b")) > 0;
}

NATIVE(void, a__Lcom_bun_supplier_SupplierListener_2)(JNIEnv *env, jobject self, jobject listener) {
    keep(env, self, JNI_TRUE, listener);
    jmethodID heard = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, listener), "a",
            "(ZLcom/bun/supplier/InnerIdSupplier;)V");
    (*env)->CallVoidMethod(env, listener, heard, Java_com_bun_miitmdid_c_d_a_isSupported(env, self),
            self);
}

NATIVE(jboolean, a__)(JNIEnv *env, jobject self) {
    return (*env)->GetBooleanField(env, self, field(env, self, "e", "Z"));
}

NATIVE(jstring, getOAID)(JNIEnv *env, jobject self) { return string(env, self, "b"); }

NATIVE(jstring, getVAID)(JNIEnv *env, jobject self) { return string(env, self, "c"); }

NATIVE(jstring, getAAID)(JNIEnv *env, jobject self) { return string(env, self, "d"); }

NATIVE(jstring, getUDID)(JNIEnv *env, jobject self) { return device(env, "UDID"); }

NATIVE(void, shutDown)(JNIEnv *env, jobject self) {
    keep(env, self, JNI_FALSE, NULL);
}
