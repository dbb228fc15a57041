package com.raltedor.platformapplication;

import androidx.work.impl.WorkManagerImpl;

import com.raltedor.platformapplication.repository.db.room.AppDatabase;

import java.lang.reflect.Field;

import org.junit.After;

/**
 * Base of the tests that run the app's Application. Robolectric starts a new Application for each
 * test, all in one process, while the app keeps some singletons for the life of its process
 * (WorkManager, which PlatformApplication initializes, and the database): they are dropped after
 * each test, as a new process would start without them.
 */
public abstract class AppTest {

    @After
    public void dropProcessSingletons() throws Exception {
        AppDatabase.destroyAppDatabase();
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
