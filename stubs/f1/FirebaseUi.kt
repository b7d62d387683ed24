// The FirebaseUI database list names the list code uses, pointed at the app's own copies of those
// classes: a_2 = the snapshot array (app.firebase.FirebaseSnapshotList), d_2 = the adapter options
// (app.firebase.CompositeCallback).
package f1

typealias a_2 = app.firebase.FirebaseSnapshotList

typealias d_2 = app.firebase.CompositeCallback
