// Stand-in for a database read error (the server can't be had here; the in-memory database raises none).
package com.google.firebase.database;

public class DatabaseError {
}
